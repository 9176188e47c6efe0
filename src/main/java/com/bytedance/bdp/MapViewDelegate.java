/*
 * Declares what a map view backend must provide: creating its Android view, handling
 * Activity-style lifecycle callbacks, and managing markers, info windows, routes, overlays, zoom,
 * location and style. The lifecycle methods mirror Activity callbacks, so an implementation can be
 * forwarded those events directly. isReady and isMapLoaded let callers check state before doing
 * map work.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public interface MapViewDelegate {

  void setMapStyle(MapStyle mapStyle);
  void showInfoWindow(MapMarker targetMarker, InfoWindowOptions options);
  void drawRoute(MapMarker fromMarker, MapMarker toMarker, RouteOptions options);
  void setLocation(Location currentLocation);
  double getLatitude();
  @NonNull
  MapUiSettings getUiSettings();
  void refresh();
  double getZoom();
  void setMapListener(MapListener listener);
  void addMarker(MapMarker marker);
  void clearMarkers();
  void setMarkers(List<MapMarker> markers);
  MapMarker getSelectedMarker();
  void setZoom(double zoom);
  double getMaxZoom();
  void setGestureListener(MapGestureListener listener);
  void setCallback(MapCallback callback);
  boolean isReady();
  void setOverlay(MapOverlay mapOverlay);
  void clearMap();
  void release();

  boolean isMapLoaded();
  View createView(Activity activity);
  void onCreate(Bundle bundle);
  void onStart();
  void onPause();
  void onSaveInstanceState(Bundle outState);
  void onResume();
  void onDestroy();
  void onLowMemory();

  /**
   * These nested listener and option types declare no members.
   */
  interface MapListener {}
  
  interface InfoWindowOptions {}
  
  interface RouteOptions {}
}
