package androidx.databinding;

/**
 * The app-wide mapper the data-binding runtime loads by name; the app module's mapper brings in
 * its dependencies (common, baseAdapters) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The data-binding runtime creates this class by name, so the constructor takes no arguments.
    addMapper(new com.dortetix.beautyface.DataBinderMapperImpl());
  }
}
