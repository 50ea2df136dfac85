/*
 * Map picker for a coordinate plus a typed address, which it returns to the caller as text extras.
 * The starting point comes from the intent only when both extras are non-empty. Map taps replace
 * point, and the title button returns a result only once a point exists and the address box is
 * filled.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.galvazo.ywkjee.R;

/**
 * 坐标地址: the map opens on the `longitude`/`latitude` extras ("" for none); a tap on the map sets the
 * point, the box takes its address, and 确定 returns `content` (address), `longitude` and `latitude`.
 */
public class BaiduMapActivity extends BaseActivity {

    private EditText editTextAddress;
    /**
     * Null until a point is passed in or the map is tapped; the right button refuses to return
     * while it is null.
     */
    private LatLng point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        setBackBtn();
        setTitle("坐标地址");
        setTitleR("确定");
        editTextAddress = (EditText) findViewById(R.id.editText_map_address);
        MapView mapView = (MapView) findViewById(R.id.mapView);
        String longitude = getIntent().getStringExtra("longitude");
        String latitude = getIntent().getStringExtra("latitude");
        if (longitude != null && latitude != null && !"".equals(longitude) && !"".equals(latitude)) {
            // LatLng takes latitude first, so the order is swapped relative to the extras read
            // above. A non-numeric extra makes parseDouble throw.
            point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            mapView.setPoint(point);
        }
        mapView.setOnMapClickListener(new MapView.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only the point changes here; the address box keeps whatever the user typed.
                point = latLng;
            }
        });
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        if (point == null || "".equals(editTextAddress.getText().toString())) {
            Toast.makeText(this, "请在地图上选择坐标并填写地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", editTextAddress.getText().toString());
        // Both coordinates go back as String.valueOf of the doubles, the same text form this
        // screen parses on entry.
        bundle.putString("longitude", String.valueOf(point.longitude));
        bundle.putString("latitude", String.valueOf(point.latitude));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
