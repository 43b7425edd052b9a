package util

/** The LiveData observer that hands each value to a Kotlin function, under the name the packing detail uses. */
typealias Function1Callback = observer.ObserverAdapter
