/*
 * Turns a Retrofit response body into the requested type in two passes: the body is read to a
 * string, parsed once into HttpStatus to check the server's status, and only if that status is
 * normal is the same text parsed again by the type adapter. An abnormal status closes the body,
 * posts a BadTokenEvent on the default EventBus when the token is invalid, and throws
 * ApiException, which Rx subscribers receive as an error.
 */
package dratenia.app.com.biz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;

import dratenia.app.com.bean.HttpStatus;
import dratenia.app.com.event.BadTokenEvent;
import dratenia.app.com.util.exception.ApiException;

/**
 * 响应消息转换处理器<br>
 * 方法convert中对http状态进行判断
 */
public final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private final Gson gson;
	private final TypeAdapter<T> adapter;

	CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		// A response body can be consumed only once, so it is buffered here and the text is reused
		// for both parses.
		String json = value.string();
		HttpStatus status = gson.fromJson(json, HttpStatus.class);
		if (!status.isStatusNormal()) {// 结果反馈错误
			value.close();
			if (status.isTokenInvalid()) {// 为token错误时
				EventBus.getDefault().post(new BadTokenEvent());// 发送事件通知token错误
			}
			throw new ApiException(status.code, status.message);
		}
		MediaType contentType = value.contentType();
		Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
		// Re-encodes the buffered text with the same charset the reader decodes with, so the
		// characters come through unchanged.
		InputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
		Reader reader = new InputStreamReader(inputStream, charset);
		JsonReader jsonReader = gson.newJsonReader(reader);
		try {
			return adapter.read(jsonReader);
		} finally {
			value.close();
		}
	}
}
