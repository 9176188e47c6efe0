// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates per app and no served artifact holds: an empty interface, as DataBinderMapperImpl
// names it in its signatures.
package androidx.databinding;

public interface DataBindingComponent {
}
