/*
 * @Data gives getters and setters; getName and getCount feed the request-count message.
 */
package com.zenridex.trablido.data.model;

import lombok.Data;

/**
 * A title that users asked to be added; count is how many asked.
 */
@Data
public class Pedido {
    private String id;
    private String name;
    private String tmdb;
    private String type;
    private String poster;
    private int count;
}
