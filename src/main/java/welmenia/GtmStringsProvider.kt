/*
 * Acts as a no-argument function returning the helper's current gtmStringValues result.
 */
package welmenia

import net.one97.paytm.nativesdk.base.DependencyProvider

object GtmStringsProvider : () -> Any? {

    override operator fun invoke(): Any? {
        return DependencyProvider.getPaytmHelper().gtmStringValues()
    }
}
