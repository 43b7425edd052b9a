package base

/** The screens' base under the name that the outbound screens extend. */
abstract class BaseFragment : BaseScanFragment()
