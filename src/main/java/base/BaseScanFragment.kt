package base

import order.DialogUtils

/** The screens' base (scans, messages, dialogs) under the name that the inventory screen extends. */
abstract class BaseScanFragment : DialogUtils()
