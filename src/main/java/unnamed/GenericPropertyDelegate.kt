/*
 * Contract for a read-only property delegate: getValue supplies a D for a property on a T.
 */
package unnamed

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
interface GenericPropertyDelegate<T, D> {

	operator fun getValue(thisRef: T, property: KProperty<*>): D
}
