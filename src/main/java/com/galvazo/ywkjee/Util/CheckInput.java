/*
 * Validates user-entered text such as accounts, passwords, names, phone numbers and codes against
 * fixed regular expressions, using one shared instance from getInstance. Each check compiles its
 * pattern, requires the whole input to match, and returns true or false; every check except
 * judgeBase also shows a short Toast with the reason on failure. A null input makes
 * Pattern.matcher throw NullPointerException.
 */
package com.galvazo.ywkjee.Util;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckInput {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	public static CheckInput mInstance;
	Context context;

	public static CheckInput getInstance() {
		if (mInstance == null) {
			mInstance = new CheckInput();
		}
		return mInstance;
	}

	/**
	 * 用户登录输入email或phone
	 */
	public Boolean judgephone(String input, Context context) {
		String phone = "^1[\\d]{10}$";// 手机号
		String email = "^([a-zA-Z0-9]+[_|\\_|\\.]?)*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\_|\\.]?)*[a-zA-Z0-9]+\\.[a-zA-Z]{2,3}$";// 邮箱
		Pattern mPattern = Pattern.compile(phone);
		Pattern mPattern2 = Pattern.compile(email);
		Matcher matcher = mPattern.matcher(input);
		Matcher matcher2 = mPattern2.matcher(input);
		if (matcher.matches()) {
			return true;
		} else if (matcher2.matches()) {
			return true;
		} else {
			Toast.makeText(context, "请输入正确账号", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * 用户注册输入email
	 */
	public Boolean judgeEmail(String input, Context context) {
		String email = "^([a-zA-Z0-9]+[_|\\_|\\.]?)*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\_|\\.]?)*[a-zA-Z0-9]+\\.[a-zA-Z]{2,3}$";// 邮箱
		Pattern mPattern = Pattern.compile(email);

		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * 非空
	 */

	public Boolean judgeBase(String input, Context context) {
		// One or more CJK ideographs, ASCII letters, digits or underscores; spaces, punctuation
		// and the empty string fail, and no Toast is shown.
		String reg = "^[\\u4e00-\\u9fa5a-zA-Z0-9_]+$";//判断空格
		Pattern mPattern = Pattern.compile(reg);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 密码是否符合标准
	 */

	public Boolean judgePassword(String input, Context context) {
		// Six to twenty ASCII letters, digits or underscores, so abc12 (five characters) fails and
		// abc123 passes.
		String ps = "^[\\w]{6,20}$";
		Pattern mPattern = Pattern.compile(ps);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "密码由6-20位的字母、数字和下划线组成",
					Toast.LENGTH_SHORT).show();
			return false;
		}

	}

	/**
	 * 两次密码是否相同
	 */
	public Boolean judgeEqualpasw(String password, String password2, Context context) {
		// The first password is compiled as a pattern and matched against the second; for strings
		// made only of letters, digits and underscores this is the same as exact equality.
		Pattern mPattern2 = Pattern.compile(password);
		Matcher matcher2 = mPattern2.matcher(password2);
		if (matcher2.matches()) {
			return true;
		} else {
			Toast.makeText(context, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	public Boolean judgeEqualpasw2(String password, String password2, Context context) {
		Pattern mPattern2 = Pattern.compile(password);
		Matcher matcher2 = mPattern2.matcher(password2);
		if (matcher2.matches()) {
			return true;
		} else {
			Toast.makeText(context, "两次新密码输入不一致", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * 用户名
	 */
	public Boolean judgeUsername(String input, Context context) {

		// First character a letter, CJK ideograph or underscore, then at least one more of those
		// or a digit, so a and 1ab fail while ab1 passes.
		String username = "^[\\u4e00-\\u9fa5a-zA-Z_][\\u4e00-\\u9fa5a-zA-Z0-9_]+$";
		Pattern mPattern = Pattern.compile(username);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "用户名由字母、中文、数字和下划线组成,不能以数字开头",
					Toast.LENGTH_SHORT).show();
			return false;
		}

	}

	/**
	 * 判断手机号
	 */

	public Boolean judgePhonenum(String input, Context context) {
		// Eleven digits whose prefix is 13x, 14 followed by 5 or 7, 15x or 18x; 17012345678 fails.
		String str = "^((13[0-9])|(14[5|7])|(15[0-9])|(18[0-9]))\\d{8}$";
		Pattern mPattern = Pattern.compile(str);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * 固定电话
	 */
	public Boolean judgeOfficephone(String input, Context context) {

		// Optional 3-4 digit area code with a hyphen, then 7-8 digits, then an optional 1-5 digit
		// extension, so 010-12345678-123 matches.
		String str = "^((\\d{3,4}\\-)|)\\d{7,8}(|([-\\u8f6c]{1}\\d{1,5}))$";
		Pattern mPattern = Pattern.compile(str);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "固定电话号格式不正确", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * 判断姓名
	 */
	public Boolean judgephonename(String input, Context context) {

		String str = "^[\\u4e00-\\u9fa5]{2,5}$";
		Pattern mPattern = Pattern.compile(str);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "请输入2-5个中文", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * 邮政编码
	 */
	public Boolean judgezcode(String input, Context context) {

		// Six digits in all, the first class being just one more digit, e.g. 100000.
		String str = "^[0-9][\\d]{5}$";

		Pattern mPattern = Pattern.compile(str);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "邮编格式错误", Toast.LENGTH_SHORT).show();
			return false;
		}

	}

	/**
	 * 地址
	 */
	public Boolean judgeaddress(String input, Context context) {

		// Any run of non-whitespace characters; an address containing a space fails.
		String str = "^[^\\s]+$";// 判断空格
		Pattern mPattern = Pattern.compile(str);
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "街道地址填写错误", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	public Boolean judgecode(String input, Context context) {
		Pattern mPattern = Pattern.compile("^\\d{6}$");
		Matcher matcher = mPattern.matcher(input);
		if (matcher.matches()) {
			return true;
		} else {
			Toast.makeText(context, "验证码格式不正确", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

}
