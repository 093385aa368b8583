/*
 * Holds the form fields of a request; fromTmdb copies them from one Tmdb result.
 */
package com.zenridex.trablido.data.model;

import lombok.Data;

/**
 * The form fields of a new request, built from a TMDB result for the logged-in user.
 */
@Data
public class PedidoRequest {
    private String nome;
    private String tmdb;
    private String poster;
    private String tipo;
    private String year;
    private String userId;

    /**
     * The name is the title, or else the series name. The year is the first four date characters,
     * or "" when there is no usable date: a first air date of 2019-05-01 gives 2019.
     */
    public static PedidoRequest fromTmdb(Tmdb tmdb, String userId) {
        PedidoRequest request = new PedidoRequest();
        request.setNome(tmdb.getDisplayName());
        request.setTmdb(tmdb.getId());
        request.setPoster(tmdb.getPosterPath());
        request.setTipo(tmdb.getType());
        request.setYear(tmdb.getYear());
        request.setUserId(userId);
        return request;
    }
}
