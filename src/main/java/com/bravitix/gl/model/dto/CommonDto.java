package com.bravitix.gl.model.dto;

/**
 * Untyped envelope: RepositoryUtils reads the payload through the public data field.
 */
public class CommonDto extends BaseDto<Object> {

    /**
     * Transient so that Gson does not see two fields named "data".
     */
    public transient Object data;
}
