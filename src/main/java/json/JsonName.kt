package json

/** The same wire-name annotation under the name two packing models use. */
typealias JsonName = x3.b_2
