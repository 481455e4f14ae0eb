/*
 * A MergedDataBinderMapper whose single delegate, the app package's generated mapper, is
 * registered in the constructor.
 */
package androidx.databinding;

/**
 * 数据绑定编译器通常生成的入口：DataBindingUtil 按这个类名加载，交给本应用的 mapper。
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvotix.app.DataBinderMapperImpl());
    }
}
