package android.databinding;

/**
 * Build-generated glue, written by hand: the merged mapper that DataBindingUtil loads by this
 * name. It adds the app's mapper, which brings in the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenmevia.wotr.DataBinderMapperImpl());
  }
}
