package u.z.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class b<T> implements Converter<T, RequestBody> {
  /**
   * The declared charset matches the writer's encoding below.
   */
  private static final MediaType c = MediaType.get("application/json; charset=UTF-8");
  private static final Charset d = Charset.forName("UTF-8");

  private final Gson a;
  private final TypeAdapter<T> b;

  b(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), d);
    JsonWriter jsonWriter = a.newJsonWriter(writer);
    b.write(jsonWriter, value);
    // Closing flushes the writer's buffered characters into the buffer; reading the buffer before
    // this could lose the tail of the JSON.
    jsonWriter.close();
    return RequestBody.create(c, buffer.readByteString());
  }
}
