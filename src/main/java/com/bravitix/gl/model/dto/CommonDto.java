package com.bravitix.gl.model.dto;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Untyped envelope: RepositoryUtils reads the payload through the public data field.
 */
@JsonAdapter(CommonDto.Reader.class)
public class CommonDto extends BaseDto<Object> {

    /**
     * Kept equal to getData(). Transient so that Gson does not see two fields named "data"; the
     * Reader fills it when a CommonDto is parsed.
     */
    public transient Object data;

    @Override
    public void setData(Object data) {
        super.setData(data);
        this.data = data;
    }

    /**
     * Reads {code, message, data}; data is parsed as plain Gson values (maps, lists, numbers).
     */
    static class Reader implements JsonDeserializer<CommonDto> {
        @Override
        public CommonDto deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
            JsonObject o = json.getAsJsonObject();
            CommonDto dto = new CommonDto();
            if (o.has("code") && !o.get("code").isJsonNull()) dto.setApiCode(o.get("code").getAsString());
            if (o.has("message") && !o.get("message").isJsonNull()) dto.setApiMessage(o.get("message").getAsString());
            dto.setData(ctx.deserialize(o.get("data"), Object.class));
            return dto;
        }
    }
}
