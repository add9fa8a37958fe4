/*
 * Sends one Request over HttpURLConnection and returns its status and body. The steps run in a
 * fixed order: open the connection, set the method, timeouts and headers, write the body if there
 * is one, then read the status and the matching stream. An IOException at any step yields null,
 * and the finally block always disconnects the connection.
 */
package com.moengage.core.internal.rest;

import com.moengage.core.internal.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends a {@link Request} over HttpURLConnection.
 */
public final class RestClient {
    private final String tag = "Core_RestClient";
    @NotNull
    private final Request request;

    public RestClient(@NotNull Request request) {
        this.request = request;
    }

    /**
     * The status code and body, error bodies too; null when no response came.
     */
    @Nullable
    public ApiResponse executeRequest() {
        HttpURLConnection connection = null;
        try {
            Logger.verbose(tag + " executeRequest() : " + request.requestType + " " + request.uri
                    + " body: " + request.requestBody);
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setRequestMethod(request.requestType.name());
            // Both timeouts are 10 seconds, so a stalled connect or read ends in a
            // SocketTimeoutException, which is an IOException, and the method returns null.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.requestBody != null) {
                // setDoOutput must be called before getOutputStream; the body is sent as the UTF-8
                // bytes of the JSON text.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.requestBody.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int statusCode = connection.getResponseCode();
            // Codes of 400 and above are read from getErrorStream, which may be null; for example,
            // a 404 with no body gives ApiResponse(404, null).
            InputStream stream = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ApiResponse response = new ApiResponse(statusCode, stream == null ? null : read(stream));
            Logger.verbose(tag + " executeRequest() : " + response);
            return response;
        } catch (IOException e) {
            Logger.error(tag + " executeRequest() : ", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream stream) throws IOException {
        // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8 character
        // split across two 4096-byte reads still decodes correctly; try-with-resources closes the
        // stream.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
