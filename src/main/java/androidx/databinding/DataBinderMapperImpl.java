package androidx.databinding;

/**
 * The app's root binder mapper (what the data-binding compiler generates per app): merges the
 * mappers of the modules whose layouts the app inflates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.daldania.fastcleaner.DataBinderMapperImpl());
        addMapper(new com.daldania.vit.fg.DataBinderMapperImpl());
        addMapper(new com.daldania.turntable.DataBinderMapperImpl());
        addMapper(new net.it.work.coursemodule.DataBinderMapperImpl());
        addMapper(new net.it.work.base_lib.DataBinderMapperImpl());
        addMapper(new net.it.work.redpmodule.DataBinderMapperImpl());
    }
}
