/*
 * Parses the request list into a PedidosResponse holding one Pedido per array element, in array
 * order. A transport failure, a non-2xx status, a null body or any parse error posts
 * PedidosResponse(false).
 */
package com.zenridex.trablido.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.data.model.Pedido;
import com.zenridex.trablido.data.response.PedidosResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class PedidosCallback implements retrofit2.Callback<String> {

    public final MutableLiveData result;

    public PedidosCallback(UserRepository userRepository, final MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        result.postValue(new PedidosResponse(false));
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // The body must be a top-level JSON array, so an object body throws and ends in
                // the catch. An empty array posts a response with an empty list.
                JSONArray jsonArray = new JSONArray(response.body());

                PedidosResponse pedidosResponse = new PedidosResponse();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every element must be an object, so a single bad element fails the whole
                    // list.
                    JSONObject json = jsonArray.getJSONObject(i);

                    Pedido pedido = new Pedido();
                    // The id key is upper-case "ID", unlike the other keys. Missing string fields
                    // become empty strings, and a missing count becomes 0.
                    pedido.setId(json.optString("ID"));
                    pedido.setName(json.optString("nome"));
                    pedido.setTmdb(json.optString("tmdb"));
                    pedido.setType(json.optString("tipo"));
                    pedido.setPoster(json.optString("poster"));
                    pedido.setCount(json.optInt("count", 0));

                    pedidosResponse.getPedidos().add(pedido);
                }

                result.postValue(pedidosResponse);
            } else {
                result.postValue(new PedidosResponse(false));
            }
        } catch (Exception e) {
            result.postValue(new PedidosResponse(false));
        }
    }
}
