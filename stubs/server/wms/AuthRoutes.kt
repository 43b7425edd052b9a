package wms

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

/** Captcha, login and user info: users come from seed/auth.json; each captcha is one use. */
object AuthRoutes {
    // 3x5 dot patterns of the digits, drawn as blocks (no font needed)
    private val DIGITS = listOf("111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111")

    fun register(server: WmsServer) {
        val users = server.state.seed("auth").getAsJsonArray("users").associate { it.asJsonObject.let { u -> u["username"].asString to u } }
        server.route("GET", "captcha") {
            val text = (1..4).map { Random.nextInt(10) }.joinToString("")
            val id = UUID.randomUUID().toString()
            server.state.captchas[id] = text
            mapOf("idKey" to id, "base64" to "data:image/png;base64," + Base64.getEncoder().encodeToString(png(text)))
        }
        server.route("POST", "login") { call ->
            val body = call.json()
            val expected = server.state.captchas.remove(body["idKey"]?.asString ?: "")
            if (expected == null || expected != body["captcha"]?.asString) throw WmsError(1001, "验证码错误")
            val user = users[body["username"]?.asString]
            if (user == null || user["password"].asString != body["password"]?.asString) throw WmsError(1002, "用户名或密码错误")
            mapOf("token" to server.state.newToken(user["username"].asString))
        }
        server.route("GET", "v1/system/user/info") { call ->
            val user = users.getValue(server.state.userOf(call)!!)
            mapOf("userId" to user["userId"].asLong, "username" to user["username"].asString, "isAdmin" to false,
                "authorities" to user["authorities"].asJsonArray.map { mapOf("authority" to it.asString) })
        }
    }

    /** The captcha text the server generated, as the test reads it off its own stand-in. */
    fun png(text: String): ByteArray {
        val image = BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0xE3F2FD)
        g.fillRect(0, 0, 120, 44)
        g.color = Color(0x0D47A1)
        text.forEachIndexed { i, c ->
            val dots = DIGITS[c - '0']
            for (d in dots.indices) if (dots[d] == '1') g.fillRect(12 + i * 26 + (d % 3) * 6, 7 + (d / 3) * 6, 6, 6)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
