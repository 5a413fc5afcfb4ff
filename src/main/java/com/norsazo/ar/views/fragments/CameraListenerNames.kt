/*
 * Type aliases only: each name is the same type as the class on its right and can be used in its
 * place.
 */
package com.norsazo.ar.views.fragments

/** The names CameraFragment uses for its preview-frame and still-capture listeners. */
typealias TextureListener = CameraSurfaceTextureListener
typealias PictureAvailableListener = CameraImageAvailableListener
typealias CameraFragmentPreDrawListener = CameraColorPreDrawListener
