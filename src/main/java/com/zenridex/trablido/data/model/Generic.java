/*
 * Plain id, name and slug triple with Lombok-generated accessors, equals and hashCode.
 */
package com.zenridex.trablido.data.model;

import lombok.Data;

@Data
public class Generic {
    private String id;
    private String name;
    private String slug;
}
