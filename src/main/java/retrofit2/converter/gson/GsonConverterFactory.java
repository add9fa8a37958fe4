/*
 * Builds Gson-backed converters for request and response bodies. Each factory call asks the shared
 * Gson for a TypeAdapter that matches the declared Java type, then hands both to a new converter.
 * One Gson instance is held for the factory's whole life and passed to every converter it creates,
 * so all bodies follow its configuration.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that serializes request bodies and deserializes response bodies with Gson.
 */
public final class GsonConverterFactory extends Converter.Factory {
  /**
   * Creates an instance that uses {@code gson} for conversion.
   */
  public static GsonConverterFactory create(Gson gson) {
    // Fails fast here so a null Gson never reaches the converters it would be shared with.
    Objects.requireNonNull(gson, "gson == null");
    return new GsonConverterFactory(gson);
  }

  /**
   * Shared by every converter this factory creates, and never null because create checks it first.
   */
  private final Gson gson;

  /**
   * Private so that create, with its null check, is the only way to build a factory.
   */
  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    // The adapter is resolved once per converter, so each body conversion reuses it without
    // another lookup.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // The same lookup serves response bodies.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
