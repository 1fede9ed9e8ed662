package com.pelvatix.library_encoder;

public final class R {
	private R() {
	}

	public static final class id {
		private id() {
		}

		public static final int back = 0x7f090064;

		public static final int front = 0x7f09022c;

	}

	public static final class attr {
		private attr() {
		}

		public static final int cameraFacing = 0x7f0400a7;

		public static final int cameraPreViewHeight = 0x7f0400a8;

		public static final int cameraPreViewWidth = 0x7f0400a9;

	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] CameraView = { 0x7f0400a7, 0x7f0400a8,
				0x7f0400a9 };

		public static final int CameraView_cameraFacing = 0;

		public static final int CameraView_cameraPreViewHeight = 1;

		public static final int CameraView_cameraPreViewWidth = 2;

	}

}
