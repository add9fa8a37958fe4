package u.z.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import s.h0;

import u.h_2;

final class c<T> implements h_2<h0, T> {
  private final Gson a;
  private final TypeAdapter<T> b;

  c(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public T a(h0 value) {
    JsonReader jsonReader = a.newJsonReader(value.c());
    try {
      T result = b.read(jsonReader);
      // Content left after the first value, such as a second object, makes the read fail.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
