package app.callback

/** A one-argument function, under the name that the departure observers implement. */
typealias Function1Callback<P, R> = kotlin.jvm.functions.Function1<P, R>
