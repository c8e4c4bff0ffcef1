/*
 * Immutable key for a field in an encoded object: a name plus a map from annotation type to
 * annotation. Instances come from of, for a bare name, or from Builder, which collects annotations
 * and freezes a copy when build is called. Equality and hashing cover both the name and the
 * annotations.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a field by its name and the annotations attached to it.
 */
public final class FieldDescriptor {

  private final String name; // 名称
  private final Map properties; // 选项

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.EMPTY_MAP);
  }

  public static Builder builder(String name) {
    return new Builder(name);
  }

  @Override
  public boolean equals(Object o) { // 判断是否相等
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // Two descriptors with the same name but different annotations are not equal, so a lookup
    // keyed by descriptor needs matching annotations.
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
  }

  /**
   * Returns the annotation of the given type, or null if none is present.
   * 按注解类型获取属性，未找到时返回null
   */
  public Annotation getAnnotation(Class annotationClass) {
    return (Annotation) properties.get(annotationClass);
  }

  private FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /** Builder for FieldDescriptor. */
  public static final class Builder {
    private final String name;
    private Map properties = null;

    Builder(String name) {
      this.name = name;
    }

    public FieldDescriptor build() {
      Map properties;
      if (this.properties == null) {
        properties = Collections.EMPTY_MAP;
      } else {
        // Copies the map before wrapping it, so properties added to the builder after build do not
        // change the built descriptor.
        properties = Collections.unmodifiableMap(new HashMap<>(this.properties));
      }
      return new FieldDescriptor(name, properties);
    }

    public Builder addProperty(Annotation annotation) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      // Keyed by annotation type, so a second annotation of the same type replaces the first.
      properties.put(annotation.annotationType(), annotation);
      return this;
    }
    
  }
}
