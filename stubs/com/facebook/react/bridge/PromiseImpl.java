// Stand-in of React Native's PromiseImpl.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
	private final Callback resolve;
	private final Callback reject;

	public PromiseImpl(Callback resolve, Callback reject) {
		this.resolve = resolve;
		this.reject = reject;
	}

	@Override
	public void resolve(Object value) {
		resolve.invoke(value);
	}

	@Override
	public void reject(String code, Throwable throwable) {
		reject(code, throwable.getMessage());
	}

	@Override
	public void reject(String code, String message) {
		reject.invoke(code, message);
	}
}
