/*
 * Exception that carries a Facebook user id alongside its message, readable through getUserId.
 */
package com.velvalix.app.repository.exceptions;

public class FacebookSignInException extends Exception
{
	private String userId;

	public FacebookSignInException(String userId, String message)
	{
		super(message);

		this.userId = userId;
	}


	public String getUserId()
	{
		return userId;
	}
}
