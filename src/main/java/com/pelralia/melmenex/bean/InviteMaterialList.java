package com.pelralia.melmenex.bean; /*SKELETON*/ public class InviteMaterialList { public static class PromotionArticle {} public static class PromotionPoster {} }
