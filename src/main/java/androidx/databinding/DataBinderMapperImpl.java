/*
 * Combines the binding mappers of two app modules into one merged mapper that the data binding
 * library looks up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelralia.melmenex.DataBinderMapperImpl());
    addMapper(new com.pelralia.knowledge.DataBinderMapperImpl());
  }
}
