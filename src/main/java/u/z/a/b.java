package u.z.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import s.a0;
import s.f0;

import t.e_2;

import u.h_2;

final class b<T> implements h_2<T, f0> {
  /**
   * The declared charset matches the writer's encoding below.
   */
  private static final a0 c = a0.d("application/json; charset=UTF-8");
  private static final Charset d = Charset.forName("UTF-8");

  private final Gson a;
  private final TypeAdapter<T> b;

  b(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public f0 a(T value) throws IOException {
    e_2 buffer = new e_2();
    Writer writer = new OutputStreamWriter(buffer.b0(), d);
    JsonWriter jsonWriter = a.newJsonWriter(writer);
    b.write(jsonWriter, value);
    // Closing flushes the writer's buffered characters into the buffer; reading the buffer before
    // this could lose the tail of the JSON.
    jsonWriter.close();
    return f0.c(c, buffer.c0());
  }
}
