/*
 * Construction registers the single mapper this lookup delegates to. The package-private
 * constructor leaves creating it to DataBindingUtil in this package.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (normally generated in the app module): it merges the
 * app's mapper, which brings in its dependencies (the base and common mappers and the adapters
 * library's mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.com.solleno.hoya.DataBinderMapperImpl());
  }
}
