/*
 * Checks Gson conversion through a Retrofit built with a lenient Gson. One test writes an Item to
 * a JSON request body and reads it back from a response body. The other requires a body holding
 * two JSON values in a row to be rejected. Both tests use the response converter built from that
 * Retrofit when the test instance is created.
 */
package retrofit2.converter.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.junit.Test;

public class GsonConverterTest {
    static final class Item {
        String name;
        int count;
    }

    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
            .build();
    private final Converter<ResponseBody, Item> fromJson =
            retrofit.responseBodyConverter(Item.class, new Annotation[0]);

    @Test
    public void writesAnObjectAsJsonAndReadsItBack() throws Exception {
        Item item = new Item();
        item.name = "shoe";
        item.count = 2;
        Converter<Item, RequestBody> toJson =
                retrofit.requestBodyConverter(Item.class, new Annotation[0], new Annotation[0]);
        RequestBody body = toJson.convert(item);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The converter names UTF-8 in the media type, so the bytes read back with readUtf8 below
        // are the same text it wrote.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        String json = buffer.readUtf8();
        // The expected string relies on Gson writing the fields in the order Item declares them,
        // name before count.
        assertEquals("{\"name\":\"shoe\",\"count\":2}", json);

        Item read = fromJson.convert(ResponseBody.create(MediaType.get("application/json"), json));
        assertEquals("shoe", read.name);
        assertEquals(2, read.count);
    }

    @Test
    public void failsOnContentAfterTheFirstValueEvenWhenLenient() {
        ResponseBody body = ResponseBody.create(MediaType.get("application/json"), "{\"count\":1}{\"count\":2}");
        // Lenient parsing still reads only one top-level value. The converter then checks that the
        // reader is at the end of the document, and it throws because a second object follows the
        // first.
        assertThrows(JsonIOException.class, () -> fromJson.convert(body));
    }
}
