package unnamed

fun interface OneArgFunction<P, R>: Function<R> {

	/**
	 * The operator modifier allows call syntax, for example f(a).
	 */
	operator fun invoke(p: P): R
}
