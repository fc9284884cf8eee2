package com.pelralia.melmenex.bean; /*SKELETON*/ public class ArticleDetail { public static class ContentBean {} public static class MisReadDetailMap {} }
