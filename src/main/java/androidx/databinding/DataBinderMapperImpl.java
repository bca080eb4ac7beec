package androidx.databinding;

/**
 * The app's binder mapper, which the data-binding compiler would generate: DataBindingUtil finds
 * the bindings of TedImagePicker's layouts through the library's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new gun0912.tedimagepicker.DataBinderMapperImpl());
  }
}
