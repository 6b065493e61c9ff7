/*
 * Gson-filled result of a sign-in: an access token, a refresh token, the password flag and the
 * teacher's id and name.
 */
package com.bravitix.gl.model.user;

/**
 * Payload of teacher/signin and teacher/signin/vcode.
 */
public class LoginBean {
    /**
     * Both tokens are null if their keys are absent, so callers must check them before storing
     * them.
     */
    private String token;
    private String refresh_token;
    /**
     * 1 when the teacher already has a password, 0 otherwise.
     */
    private int password_is_set;
    private TeacherBean teacher;

    public String getToken() {
        return token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getPassword_is_set() {
        return password_is_set;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public static class TeacherBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
