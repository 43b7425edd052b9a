package app.result

/** What a repository call gives back: the unwrapped data, or the error message with its code (HTTP or envelope). */
sealed class RequestResult<out T>

data class Success<out T>(val data: T) : RequestResult<T>()

data class Failure(val message: String, val code: Int = -1) : RequestResult<Nothing>()
