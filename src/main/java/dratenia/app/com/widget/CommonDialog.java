/*
 * Builds alert dialogs from custom layouts through two fluent builders, one whose layout has an
 * image that can switch to a warning drawable and one without an image. The builders' setters only
 * store values; create() constructs the dialog, shows it, swaps the window content for the
 * builder's layout, fills in title, message and button texts, and hides either the single button
 * or the button pair depending on the mode. Button clicks are passed to the matching
 * OnDialogClickListener along with the dialog, and no click handler dismisses the dialog, so
 * listeners must close it themselves.
 */
package dratenia.app.com.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dratenia.app.com.R;

public class CommonDialog extends AlertDialog {

	/**
	 * The constructors are private, so instances come only from the nested builders' create()
	 * methods.
	 */
	private CommonDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private CommonDialog(Context context, int theme) {
		super(context, theme);
	}

	private CommonDialog(Context context) {
		super(context);
	}

	/**
	 * Receives the clicked dialog so the callback can dismiss it or read its state.
	 */
	public interface OnDialogClickListener {
		public void onClick(CommonDialog dialog);
	}

	/**
	 * Values for setMode: SINGLE gives the one-button branch, and any other value, including the
	 * default, gives the two-button branch.
	 */
	public static final int SINGLE = 0;
	public static final int DOUBLE = 1;

	/**
	 * Values for iamgeType: only WARNING changes the image, so RIGHT or any other value keeps the
	 * drawable the layout declares.
	 */
	public static final int RIGHT = 0;
	public static final int WARNING = 1;

	public static class iconBuilder {
		private Context context;
		private String title;
		private String message;
		private String buttonText;
		private String leftText;
		private String rightText;
		private int mode = DOUBLE;
		private OnDialogClickListener listener;
		private OnDialogClickListener leftListener;
		private OnDialogClickListener rightListener;
		private int imageType;

		public iconBuilder(Context context) {
			this.context = context;
		}

		public iconBuilder iamgeType(int type) {
			this.imageType = type;
			return this;
		}

		public iconBuilder setMode(int mode) {
			this.mode = mode;
			return this;
		}

		public iconBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public iconBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public iconBuilder setButtonClickListener(OnDialogClickListener listener) {
			this.listener = listener;
			return this;
		}

		public iconBuilder setSingleButtonText(String text) {
			this.buttonText = text;
			return this;
		}

		public iconBuilder setLeftButtonClickListener(
				OnDialogClickListener listener) {
			this.leftListener = listener;
			return this;
		}

		public iconBuilder setLeftButtonText(String text) {
			this.leftText = text;
			return this;
		}

		public iconBuilder setRightButtonClickListener(
				OnDialogClickListener listener) {
			this.rightListener = listener;
			return this;
		}

		public iconBuilder setRightButtonText(String text) {
			this.rightText = text;
			return this;
		}

		/**
		 * Returns a dialog that is already showing, so each call to create() makes and shows a
		 * separate dialog.
		 */
		public CommonDialog create() {
			final CommonDialog dialog = new CommonDialog(context);
			// show before setContentView so the dialog window exists
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(R.layout.common_icon_dialog);
			if (WARNING == imageType) {
				ImageView tp = (ImageView) window.findViewById(R.id.image);
				tp.setImageResource(R.drawable.warning);
			}
			// A null title leaves the layout's own title text in place.
			if (title != null) {
				TextView tp = (TextView) window.findViewById(R.id.title);
				tp.setText(title);
			}
			// Only a non-null message makes the message view visible; otherwise it keeps the
			// visibility the layout declares.
			if (message != null) {
				TextView tp = (TextView) window.findViewById(R.id.message);
				tp.setVisibility(View.VISIBLE);
				tp.setText(message);
			}
			// A null button text keeps the label from the layout.
			if (mode == SINGLE) {
				window.findViewById(R.id.double_button).setVisibility(View.GONE);
				Button btn = (Button) window.findViewById(R.id.single_button);
				if (buttonText != null) {
					btn.setText(buttonText);
				}

				// With no listener set, the click does nothing and the dialog stays open.
				btn.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						if (listener != null)
							listener.onClick(dialog);
					}
				});

			} else {
				// The two-button branch hides single_button and wires left_button and
				// right_button, each to its own listener.
				window.findViewById(R.id.single_button).setVisibility(View.GONE);
				Button btn = (Button) window.findViewById(R.id.left_button);
				if (leftText != null) {
					btn.setText(leftText);
				}

				btn.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						if (leftListener != null)
							leftListener.onClick(dialog);
					}
				});
				btn = (Button) window.findViewById(R.id.right_button);
				if (rightText != null) {
					btn.setText(rightText);
				}
				btn.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						if (rightListener != null)
							rightListener.onClick(dialog);
					}
				});
			}
			return dialog;
		}
	}

	/**
	 * Takes the same settings as iconBuilder except the image type, and uses a layout with its own
	 * title view.
	 */
	public static class noIconBuilder {
		private Context context;
		private String title;
		private String message;
		private String buttonText;
		private String leftText;
		private String rightText;
		private int mode = DOUBLE;
		private OnDialogClickListener listener;
		private OnDialogClickListener leftListener;
		private OnDialogClickListener rightListener;

		public noIconBuilder(Context context) {
			this.context = context;
		}

		public noIconBuilder setMode(int mode) {
			this.mode = mode;
			return this;
		}

		public noIconBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public noIconBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public noIconBuilder setButtonClickListener(
				OnDialogClickListener listener) {
			this.listener = listener;
			return this;
		}

		public noIconBuilder setSingleButtonText(String text) {
			this.buttonText = text;
			return this;
		}

		public noIconBuilder setLeftButtonClickListener(
				OnDialogClickListener listener) {
			this.leftListener = listener;
			return this;
		}

		public noIconBuilder setLeftButtonText(String text) {
			this.leftText = text;
			return this;
		}

		public noIconBuilder setRightButtonClickListener(
				OnDialogClickListener listener) {
			this.rightListener = listener;
			return this;
		}

		public noIconBuilder setRightButtonText(String text) {
			this.rightText = text;
			return this;
		}

		/**
		 * The context must be an Activity because it is cast for the isFinishing check; if the
		 * activity is finishing, nothing is shown and null is returned, so callers must check the
		 * result.
		 */
		public CommonDialog create() {
			final CommonDialog dialog = new CommonDialog(context);
			if (((Activity)context).isFinishing())
				return null;
			// show before setContentView so the dialog window exists
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(R.layout.common_no_icon_dialog);
			TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
			if (message != null) {
				TextView tp = (TextView) window.findViewById(R.id.message);
				tp.setVisibility(View.VISIBLE);
				tp.setText(message);
			}
			// Unlike iconBuilder, a null or empty title hides the title view instead of keeping
			// the layout's text.
			if (!TextUtils.isEmpty(title)) {
				tv_title.setVisibility(View.VISIBLE);
				tv_title.setText(title);
			} else {
				tv_title.setVisibility(View.GONE);
			}
			if (mode == SINGLE) {
				window.findViewById(R.id.double_button).setVisibility(
						View.GONE);
				Button btn = (Button) window.findViewById(R.id.single_button);
				if (buttonText != null) {
					btn.setText(buttonText);
				}

				btn.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						if (listener != null)
							listener.onClick(dialog);
					}
				});

			} else {
				window.findViewById(R.id.single_button).setVisibility(
						View.GONE);
				Button btn = (Button) window.findViewById(R.id.left_button);
				if (leftText != null) {
					btn.setText(leftText);
				}

				btn.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						if (leftListener != null)
							leftListener.onClick(dialog);
					}
				});
				btn = (Button) window.findViewById(R.id.right_button);
				if (rightText != null) {
					btn.setText(rightText);
				}
				btn.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						if (rightListener != null)
							rightListener.onClick(dialog);
					}
				});
			}
			return dialog;
		}
	}
}
