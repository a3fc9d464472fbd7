package app.model;

import android.hardware.Camera;

import java.util.List;

public final class CameraSupport {

    public static final class Utils {

        /** The first back-facing camera, else the first camera; -1 when there is none. */
        public static int getDefaultCameraId() {
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < count; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return id;
                }
            }
            return count > 0 ? 0 : -1;
        }

        /** Opens the camera, or gives null when it is missing or in use. */
        public static Camera openCamera(int cameraId) {
            try {
                return cameraId == -1 ? Camera.open() : Camera.open(cameraId);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** Whether the camera can switch its torch on. */
        public static boolean hasFlash(Camera camera) {
            if (camera == null) {
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            return parameters.getFlashMode() != null && modes != null && modes.contains("torch");
        }
    }
}
