package unnamed

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {

    /**
     * The operator getValue lets an instance back a read-only property through "by".
     */
    operator fun getValue(thisRef: T, property: KProperty<*>): V

}
