package androidx.databinding;

/**
 * 数据绑定编译器通常生成的接口；本应用没有绑定适配器，它是空的。
 */
public interface DataBindingComponent {
}
