package com.velratro.tmc.common;

import com.velratro.tmc.personalcenter.FindPasswordActivity;

/**
 * The password recovery a web page's find-password link opens: the library's find-password screen.
 */
public class ForgetPswActivity extends FindPasswordActivity {
}
