/*
 * Registers the app's own binding mapper with the library's merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.ixbenor.mydiary.DataBinderMapperImpl());
  }
}
