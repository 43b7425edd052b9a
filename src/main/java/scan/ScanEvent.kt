package scan

/** One scan, from the hardware scanner or an NFC tag: the code. Each scan is its own event. */
class ScanEvent(@JvmField val code: String) {
    /** An NFC tag: the tag's id and what it carries; the code is the payload, else the id. */
    constructor(rawValue: String, displayValue: String) : this(displayValue)
}
