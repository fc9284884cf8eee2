package com.pelralia.melmenex.bean; /*SKELETON*/ public class CommunityProgresserList { public static class Community {} public static class WeChatDomain {} }
