package com.pelralia.melmenex.bean; /*SKELETON*/ public class InvitedPayedUserList { public static class PayedUser {} }
