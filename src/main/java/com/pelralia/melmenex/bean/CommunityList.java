package com.pelralia.melmenex.bean; /*SKELETON*/ public class CommunityList { public static class Community {} }
