/*
 * Wraps a list of Pedido items with a success flag. The list starts empty, and Lombok's Data
 * generates its accessors.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Pedido;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PedidosResponse {

    private boolean success = true;
    private List<Pedido> pedidos = new ArrayList<>();

    public PedidosResponse() {
    }

    public PedidosResponse(boolean success) {
        this.success = success;
    }

}
