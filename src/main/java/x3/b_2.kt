package x3

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** A model field's name on the wire, where it differs from the Kotlin name; read by [gson]'s naming. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class b_2(val value: String)

/** The Gson that the API and the stored presets use: fields named by [b_2] where they carry one. */
val gson: Gson = GsonBuilder()
    .setFieldNamingStrategy(FieldNamingStrategy { field -> field.getAnnotation(b_2::class.java)?.value ?: field.name })
    .create()
