/*
 * Gson serializer and deserializer pair that writes byte arrays as JSON strings through
 * Base64.encode and reads them back through Base64.decode. It is meant to be registered as a type
 * adapter for byte[].
 */
package com.ralnelio.hangtianeasygo.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ByteArrayTypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        String enc = Base64.encode(src);
        return new JsonPrimitive(enc);
    }

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Objects and arrays are not primitives, so they are rejected with a JsonParseException.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }
        // Any exception while decoding is swallowed. Malformed text therefore becomes a null array
        // instead of failing the whole parse.
        try {
            byte[] dec = Base64.decode(json.getAsString());
            return dec;
        } catch (Exception e) {
            return null;
        }
    }
}
